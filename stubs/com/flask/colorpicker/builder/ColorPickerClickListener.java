// Stand-in for the colour picker library's ColorPickerClickListener (com.flask.colorpicker, not
// served here): the positive button's answer, with the selected colour and every colour offered.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface d, int selectedColor, Integer[] allColors);
}
