// Stand-in for the picker library's item interface: the text an option shows in its column.
package com.bigkoo.pickerview.model;

public interface IPickerViewData {

    String getPickerViewText();
}
