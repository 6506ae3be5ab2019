/*
 * Adds no state to Range; FormatData implementations turn a range into display text and into a
 * Target.
 */
package com.jd.jr.stock.core.community.bean.topic;

/**
 * 插入正文的 @用户/$股票/基金 片段：FormatData 把选中对象按范围转成提交给服务端的文本和 Target。
 */
public class FormatRange extends Range {

    public interface FormatData {
        CharSequence formatCharSequence(Range range);

        Target formatCharSequenceToTarget(Range range);
    }
}
