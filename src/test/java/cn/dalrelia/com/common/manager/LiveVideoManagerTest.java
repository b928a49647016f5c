/*
 * Checks how the play-address managers map definition names to stream URLs. LiveVideoManager
 * parses a JSON object of definition to URL and resolves "自动" against the speed given to
 * setRealSpeed. VirtualLiveVideoManager starts from one relay URL, lets an added URL become the
 * default, and lists no "自动".
 */
package cn.dalrelia.com.common.manager;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The room's play addresses by definition, and "自动" following the measured speed. */
@RunWith(RobolectricTestRunner.class)
public class LiveVideoManagerTest {

    private static final String ADDR = "{\"原画质\":\"http://v/o.flv\",\"高清\":\"http://v/h.flv\",\"标清\":\"http://v/s.flv\"}";

    @Test
    public void autoPicksTheBestDefinitionTheSpeedCarries() {
        LiveVideoManager manager = new LiveVideoManager();
        manager.parse(ADDR);
        assertEquals("http://v/h.flv", manager.getUrl("高清"));
        // Before any speed is set, "自动" resolves to the first definition in the JSON, "原画质".
        assertEquals("http://v/o.flv", manager.getUrl("自动"));
        // 200 * 1024 = 204800 is expected to pick "高清" and not "原画质"; the speed of 10 set below
        // falls to the lowest, "标清".
        manager.setRealSpeed(200 * 1024);
        assertEquals("http://v/h.flv", manager.getUrl("自动"));
        manager.setRealSpeed(10);
        assertEquals("http://v/s.flv", manager.getUrl("自动"));
        assertEquals("标清", manager.getDefinition("http://v/s.flv"));
        // The list keeps the JSON's order and puts "自动" last.
        assertEquals(List.of("原画质", "高清", "标清", "自动"), manager.getDefinitionList());
    }

    @Test
    public void aRelayedVideosHighDefinitionBecomesItsDefaultAndItHasNoAuto() {
        VirtualLiveVideoManager manager = new VirtualLiveVideoManager();
        manager.parse("http://v/relay.m3u8");
        assertEquals("http://v/relay.m3u8", manager.getDefaultUrl());
        manager.addUrl("http://v/relay_hd.m3u8");
        assertEquals("http://v/relay_hd.m3u8", manager.getDefaultUrl());
        // After addUrl the list is exactly "蓝光" then "原画质", with no "自动" entry.
        assertEquals(List.of("蓝光", "原画质"), manager.getDefinitionList());
    }
}
