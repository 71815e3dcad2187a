// Stand-in for the stock-chart library com.github.chart (not published anywhere): one point of a
// chart: its time (seconds), price, average price, high, low, open, close, volume, amount and
// flag, and the time of the dot drawn for it.
package com.github.chart.entities;

public class KEntity {
    private long time;
    private double nowPrice;
    private double avgPrice;
    private double highPrice;
    private double lowPrice;
    private double openPrice;
    private double closePrice;
    private double volume;
    private double amount;
    private int flag;
    private Long dotTime;
    private boolean empty;

    public KEntity(long time, double nowPrice, double avgPrice, double highPrice, double lowPrice, double openPrice,
                   double closePrice, double volume, double amount, int flag) {
        this.time = time;
        this.nowPrice = nowPrice;
        this.avgPrice = avgPrice;
        this.highPrice = highPrice;
        this.lowPrice = lowPrice;
        this.openPrice = openPrice;
        this.closePrice = closePrice;
        this.volume = volume;
        this.amount = amount;
        this.flag = flag;
    }

    /** A placeholder point: it takes a place on the time axis but is not drawn. */
    public static KEntity obtainEmptyKEntity() {
        KEntity entity = new KEntity(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.empty = true;
        return entity;
    }

    public boolean isEmpty() {
        return empty;
    }

    public long getTime() {
        return time;
    }

    public double getNowPrice() {
        return nowPrice;
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public double getVolume() {
        return volume;
    }

    public double getAmount() {
        return amount;
    }

    public int getFlag() {
        return flag;
    }

    public Long getDotTime() {
        return dotTime;
    }

    public void setDotTime(Long dotTime) {
        this.dotTime = dotTime;
    }
}
