package cn.dalrelia.com.anchor;

/**
 * An anchor's recording of a live.
 */
public class AnchorRecordBean {

    /** The recording's addresses: the one a player can play (m3u8 before flv). */
    public static class RecordAddrBean {
        private String m3u8;
        private String flv;

        public String getCanPlayUrl() {
            return m3u8 != null && !m3u8.isEmpty() ? m3u8 : flv;
        }
    }
}
