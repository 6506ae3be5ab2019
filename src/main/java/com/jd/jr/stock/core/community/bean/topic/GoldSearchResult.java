/*
 * Holds a gold instrument picked for mention in posted text, mirroring the fund result field for
 * field but tagging output with the GOLD insert type. charSequence gives the visible
 * "$name(code)$" token. formatData wraps this object in a converter that turns a Range into a
 * brace-delimited text record or a Target. Equality and hashing use only fundName and
 * fundViewCode, so fundType and fundUniqueCode never affect them.
 */
package com.jd.jr.stock.core.community.bean.topic;

import com.jd.jr.stock.core.community.bean.RelationTypeEnum;
import com.ralrarix.stock.core.R;

import java.io.Serializable;

import app.util2.AppUtils;

public class GoldSearchResult implements Serializable {
	public String fundType;
	public String fundName;
	/**
	 * 基金代码    用于显示
	 */
	public String fundViewCode;
	/**
	 * 基金完整代码   用于传值
	 */
	public String fundUniqueCode;
	public GoldSearchResult(){}

	/**
	 * assCode is dereferenced, so null throws NullPointerException; it fills both the display and
	 * unique code fields.
	 */
	public GoldSearchResult(String type, String codeName, String assCode) {
		this.fundName = codeName;
		this.fundViewCode = assCode.replace("", "");
		this.fundType= type;
		this.fundUniqueCode =assCode;

	}

	public CharSequence getFundName() {
		return fundName;
	}

	public String getFundViewCode() {
		return fundViewCode;
	}

	public String getFundUniqueCode() {
		return fundUniqueCode;
	}

	public CharSequence charSequence() {
        // Fields go in as-is, so name "ABC" with code "000001" gives "$ABC(000001)$"; a null name
        // shows as "null".
        return new StringBuilder("$").append(fundName).append("(").append(fundViewCode).append(")$").toString();
    }

    /**
     * Needs AppUtils.appContext to be set before this is called.
     */
    public int color() {
        return AppUtils.appContext.getResources().getColor(R.color.shhxj_color_blue);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match required: a subclass instance is never equal to a GoldSearchResult.
        if(obj==null|| GoldSearchResult.class!=obj.getClass()){
            return false;
        }
        GoldSearchResult another= (GoldSearchResult) obj;

        return (fundName!=null ?fundName.equals(another.fundName):another.fundName == null)&&
                (fundViewCode != null ? fundViewCode.equals(another.fundViewCode):another.fundViewCode == null);
    }

    @Override
    public int hashCode() {
        // Same two fields as equals, combined with multiplier 31, so equal objects hash alike.
        int code = fundName == null ? 0 : fundName.hashCode();
        code = 31 * code + (fundViewCode == null ? 0 : fundViewCode.hashCode());
        return code;
    }

    public FormatRange.FormatData formatData() {
        return new FundSearchResultConvert(this);
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }


    /**
     * Despite its name, this converter emits the GOLD type; being non-static, it also keeps a
     * reference to the creating GoldSearchResult.
     */
    public class FundSearchResultConvert implements FormatRange.FormatData {

        public GoldSearchResult stockSearchResult;

        public FundSearchResultConvert(GoldSearchResult stockSearchResult) {
            this.stockSearchResult = stockSearchResult;
        }

        @Override
        public CharSequence formatCharSequence(Range range) {
            // Yields e.g. "{from:5,to:18,dataType:…,type:…,text:ABC(000001),name:ABC,data:…}";
            // unlike the Target text, it carries no $ markers.
            return new StringBuilder("{from:").append(range.getFrom()).
                    append(",to:").append(range.getTo()).
                    append(",dataType:").append(stockSearchResult.fundType).
                    append(",type:").append(RelationTypeEnum.InsertType.GOLD.getValue()).
                    append(",text:").append(stockSearchResult.fundName).
                    append("(").append(stockSearchResult.fundViewCode).append(")").
                    append(",name:").append(stockSearchResult.fundName).append(",data:").
                    append(stockSearchResult.fundUniqueCode).append("}").toString();
        }

        @Override
        public Target formatCharSequenceToTarget(Range range) {
            Target target = new Target();
            target.setFrom(range.getFrom());
            target.setTo(range.getTo());
            target.text = stockSearchResult.charSequence().toString();
            target.type = RelationTypeEnum.InsertType.GOLD.getValue();
            // Name is read from the enclosing instance, which formatData makes the same object as
            // stockSearchResult.
            target.name = fundName;
            target.data = stockSearchResult.fundUniqueCode;
            target.dataType = stockSearchResult.fundType;
            return target;
        }
    }
}
