// Stand-in for jsc.kit.wheel.base.IWheel of the wheel-picker library (not served by any registry):
// an item of a wheel column, shown by its text.
package jsc.kit.wheel.base;

public interface IWheel {

    String getShowText();
}
