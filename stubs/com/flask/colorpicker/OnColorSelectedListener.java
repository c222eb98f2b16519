// Stand-in for the colour picker library's OnColorSelectedListener (com.flask.colorpicker, not
// served here): told each time a swatch is tapped.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
