package com.obvelia.medical.obvelia.model;

/**
 * One test series under a heading: id, name, number of papers and order.
 */
public class TestSeriesValue {
    String id;
    String name;
    String numberOfPapers;
    int order;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfPapers(String numberOfPapers) {
        this.numberOfPapers = numberOfPapers;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
