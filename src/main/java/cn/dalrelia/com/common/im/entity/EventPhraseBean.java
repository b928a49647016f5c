/*
 * Declares no fields or methods, so its instances carry no data.
 */
package cn.dalrelia.com.common.im.entity;

public class EventPhraseBean {
}
