/*
 * Empty response type: it declares no fields or methods, so it carries no data.
 */
package com.telvavan.yindui.userCenter.bean.resp;

public class MySubordinateBean {
}
