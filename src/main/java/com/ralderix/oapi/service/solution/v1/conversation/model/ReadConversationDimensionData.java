package com.ralderix.oapi.service.solution.v1.conversation.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.Data;

/**
 * ReadConversationDimensionData
 *
 */
@Data
public class ReadConversationDimensionData {
    /**
    * conversation_id
    */
    @JSONField(name = "conversation_id")
    private int conversationId;

    /**
    * conversation_type
    */
    @JSONField(name = "conversation_type")
    private String conversationType;

    /**
    * 讨论人数
    */
    @JSONField(name = "discuss")
    private int discuss;

    /**
    * max_customer
    */
    @JSONField(name = "max_customer")
    private double maxCustomer;

    /**
    * max_sales
    */
    @JSONField(name = "max_sales")
    private double maxSales;

    /**
    * 问题数量
    */
    @JSONField(name = "question")
    private int question;

    /**
    * 销售人员占比
    */
    @JSONField(name = "salesman_percent")
    private String salesmanPercent;

    /**
    * 工作时间内销售话术数量
    */
    @JSONField(name = "work_time_sale_sentence_count")
    private int workTimeSaleSentenceCount;

    /**
    * 工作时间内客户话术数量
    */
    @JSONField(name = "work_time_customer_sentence_count")
    private int workTimeCustomerSentenceCount;

    /**
    * 销售平均回复时长
    */
    @JSONField(name = "sales_avg_response_time")
    private double salesAvgResponseTime;

    /**
    * 销售回复次数
    */
    @JSONField(name = "sale_reply_times")
    private int saleReplyTimes;

    /**
    * 销售回复间隔总时长
    */
    @JSONField(name = "sale_reply_interval_sum")
    private double saleReplyIntervalSum;

    /**
    * 销售回复总时长
    */
    @JSONField(name = "sale_reply_duration_sum")
    private double saleReplyDurationSum;

}
