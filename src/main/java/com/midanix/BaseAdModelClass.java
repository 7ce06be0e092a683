package com.midanix;

/**
 * Base of list rows that can share a list with ad rows; model id 1 marks an ad row.
 */
public class BaseAdModelClass {
    /**
     * Starts at 0, so a row is not an ad row until its id is set to 1.
     */
    private int modelId;

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }
}
