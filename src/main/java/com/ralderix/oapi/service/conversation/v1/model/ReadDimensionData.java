/*
 * Holds per-conversation working-time statistics read back from the service, bound by fastjson2
 * from the snake_case keys named in each @JSONField. It tracks silence lengths, sentence counts,
 * the sales share and reply timing.
 */
package com.ralderix.oapi.service.conversation.v1.model;

import com.alibaba.fastjson2.annotation.JSONField;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The Lombok no-arg constructor and setters let fastjson2 build and fill an instance. An int or
 * double field whose key is missing stays 0, so an absent value cannot be told apart from a real
 * zero. The discuss and question flags are ints, and salesmanPercent is kept as a String. Equality
 * and the toString output cover all fields.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@EqualsAndHashCode
public class ReadDimensionData {

    /**
     * 会话类型
     */
    @JSONField(name = "conversation_type")
    private String conversationType;
    /**
     * 会话ID
     */
    @JSONField(name = "conversation_id")
    private int conversationId;
    /**
     * 是否有讨论内容
     */
    @JSONField(name = "discuss")
    private int discuss;

    /**
     * 【工作时间】最大沉默时长（秒）客户
     */
    @JSONField(name = "max_customer")
    private int maxCustomer;
    /**
     * 【工作时间】最大沉默时长（秒）销售
     */
    @JSONField(name = "max_sales")
    private int maxSales;
    /**
     * 【工作时间】是否有提问
     */
    @JSONField(name = "question")
    private int question;
    /**
     * 【工作时间】销售占比
     */
    @JSONField(name = "salesman_percent")
    private String salesmanPercent;
    /**
     * 【工作时间】销售话术条数
     */
    @JSONField(name = "work_time_sale_sentence_count")
    private int workTimeSaleSentenceCount;
    /**
     * 【工作时间】客户话术条数
     */
    @JSONField(name = "work_time_customer_sentence_count")
    private int workTimeCustomerSentenceCount;

    /**
     * 【工作时间】销售平均响应时长
     */
    @JSONField(name = "sales_avg_response_time")
    private double salesAvgResponseTime;
    /**
     * 【工作时间】销售回复次数
     */
    @JSONField(name = "sale_reply_times")
    private int saleReplyTimes;
    /**
     * 【工作时间】销售回复间隔总时长（秒）
     */
    @JSONField(name = "sale_reply_interval_sum")
    private double saleReplyIntervalSum;
    /**
     * 【工作时间】销售回复持续总时长（秒）
     */
    @JSONField(name = "sale_reply_duration_sum")
    private double saleReplyDurationSum;

}
