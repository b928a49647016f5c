package cn.dalrelia.com.lqd2.model.entity;

/**
 * Posted on "KEY_MATERIAL_PUBLISH_SUCCESS" when the user published material.
 */
public class MaterialPublishSuccessEvent {
}
