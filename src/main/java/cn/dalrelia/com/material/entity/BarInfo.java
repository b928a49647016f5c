/*
 * Empty type with no fields or methods; it holds no data.
 */
package cn.dalrelia.com.material.entity;

public class BarInfo {
}
