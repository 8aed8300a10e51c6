/*
 * Serializable carrier of record totals: a success flag, accumulated records, and maximum and
 * total values that start at 0.
 */
package com.jalvazo.liketime.share.model;

import com.jalvazo.liketime.domain.RecordAccumulate;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecordTotals implements Serializable {
    private static final long serialVersionUID = -4026394081333064515L;
    public boolean isSuccess;
    public int maxValue = 0;
    public List<RecordAccumulate> recordAccumulates = new ArrayList<>();
    public int totalValue = 0;
}
