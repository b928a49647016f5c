package cn.dalrelia.com.common.data.bean;

/**
 * Where a text that goes through the sensitive-word check (CheckInspectionManager) is
 * published; sent to the server as the scene of the check.
 */
public enum InspectionType {
    /** The title or reason of published material. */
    MATERIAL_COMMENT
}
