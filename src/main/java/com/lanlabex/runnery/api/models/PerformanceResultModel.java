package com.lanlabex.runnery.api.models;

/**
 * Response wrapper whose performance statistics sit under the key "data".
 */
public class PerformanceResultModel extends BaseModel {

    private PerformanceModel data;

    public PerformanceModel getData() {
        return this.data;
    }

    public void setData(PerformanceModel data) {
        this.data = data;
    }
}
