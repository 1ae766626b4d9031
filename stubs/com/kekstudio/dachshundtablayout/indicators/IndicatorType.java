package com.kekstudio.dachshundtablayout.indicators;

/**
 * Stand-in for DachshundTabLayout's indicators (com.kekstudio.dachshundtablayout, not served by any
 * registry).
 */
public enum IndicatorType {
    DACHSHUND, POINT_MOVE, LINE_MOVE, POINT_FADE, LINE_FADE
}
