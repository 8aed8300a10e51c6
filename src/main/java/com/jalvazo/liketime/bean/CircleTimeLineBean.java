package com.jalvazo.liketime.bean;

import com.jalvazo.liketime.domain.TimeLinePice;

import java.util.List;

/**
 * The pieces of one day drawn as a circular timeline (CircleTimeLineBinder).
 */
public class CircleTimeLineBean {
    public List<TimeLinePice> mTimeLinePiceList;
}
