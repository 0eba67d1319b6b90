/*
 * Stand-in for XPopup (not served here): on which side of its anchor view a popup shows.
 */
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
