// Stand-in for the NewbieGuide library (com.app.hubert.guide, not served by any registry):
// the shapes a highlighted area can take.
package com.app.hubert.guide.model;

public interface HighLight {

    enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }
}
