/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.telvavan.yindui.lantaren.bean;

public class PartnerCallBean {
}
