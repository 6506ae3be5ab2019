/*
 * Carries one message entry: a message id and a linked article id, type and read-status strings,
 * content, title, a creation time and a list of stock quotation rows. The row type is declared
 * inside this class. The message response bean holds a list of these entries.
 */
package com.jd.jt2.app.bean;

import java.util.List;

public class MsgInfoBean {

    private String articleId;// 文章ID
    private long createdTime;// 创建时间
    private String infoType;
    /**
     * messageId and articleId are separate strings, and nothing here requires articleId to be set,
     * so it can be null.
     */
    private String messageId;// 消息ID
    private String messageType;// 消息类型
    private String msgContent;// 消息内容
    /**
     * readStatus is a String, not a boolean, so callers must compare it against whatever text
     * codes the data uses.
     */
    private String readStatus;// 阅读状态
    /**
     * Stays null unless it is set, so code that iterates the quotation rows must check for null
     * first.
     */
    private List<StockQuotationDtos> stockQuotationDtos;
    private String title;// 标题

    public String getArticleId() {
        return articleId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getInfoType() {
        return infoType;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public List<StockQuotationDtos> getStockQuotationDtos() {
        return stockQuotationDtos;
    }

    public String getTitle() {
        return title;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public void setCreatedTime(int createdTime) {
        this.createdTime = createdTime;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }

    public void setStockQuotationDtos(List<StockQuotationDtos> stockQuotationDtos) {
        this.stockQuotationDtos = stockQuotationDtos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * All three values, including the rise percentage, are Strings, so no numeric parsing or
     * rounding happens here.
     */
    public class StockQuotationDtos {
        private String raisePercent;// 涨幅值
        private String stockCode;// 股票代码
        private String stockName;// 股票名称

        public String getRaisePercent() {
            return raisePercent;
        }

        public String getStockCode() {
            return stockCode;
        }

        public String getStockName() {
            return stockName;
        }

        public void setRaisePercent(String raisePercent) {
            this.raisePercent = raisePercent;
        }

        public void setStockCode(String stockCode) {
            this.stockCode = stockCode;
        }

        public void setStockName(String stockName) {
            this.stockName = stockName;
        }

    }
}
