/*
 * Empty class with no supertype and no members.
 */
package cn.dalrelia.com.common.activity;

public class ImageViewPagerActivity  {
}
