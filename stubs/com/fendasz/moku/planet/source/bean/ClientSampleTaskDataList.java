// Stand-in for the Moku offer-wall SDK's task page (not served by Maven Central).
package com.fendasz.moku.planet.source.bean;

import java.util.ArrayList;
import java.util.List;

public class ClientSampleTaskDataList {
    private List<ClientSampleTaskData> list = new ArrayList<>();
    private int totalPage;

    public List<ClientSampleTaskData> getList() { return list; }
    public void setList(List<ClientSampleTaskData> list) { this.list = list; }
    public int getTotalPage() { return totalPage; }
}
