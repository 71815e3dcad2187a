// Stand-in for the stock-chart library com.github.chart (not published anywhere): one point of a
// chart: its time (seconds), price, average price, high, low, open, close, volume, amount and
// flag, and the time, volume, amount, average price and flag of the dot drawn for it.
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
    private Double dotVolume;
    private Double dotAmount;
    private Float dotAvgPrice;
    private int dotFlag;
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

    /** A placeholder point: it takes a place on the time axis but is not drawn; its values, time included, are 0. */
    public static KEntity obtainEmptyKEntity() {
        KEntity entity = new KEntity(0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.dotTime = 0L;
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

    public void setNowPrice(double nowPrice) {
        this.nowPrice = nowPrice;
    }

    /** The price, the same as getNowPrice(). */
    public Double getPrice() {
        return nowPrice;
    }

    public Double getOpen() {
        return openPrice;
    }

    public Double getHigh() {
        return highPrice;
    }

    public Double getLow() {
        return lowPrice;
    }

    public Double getClose() {
        return closePrice;
    }

    public double getAvgPrice() {
        return avgPrice;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    public double getVolume() {
        return volume;
    }

    public void setVolume(double volume) {
        this.volume = volume;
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

    public Double getDotVolume() {
        return dotVolume;
    }

    public void setDotVolume(Double dotVolume) {
        this.dotVolume = dotVolume;
    }

    public Double getDotAmount() {
        return dotAmount;
    }

    public void setDotAmount(Double dotAmount) {
        this.dotAmount = dotAmount;
    }

    public Float getDotAvgPrice() {
        return dotAvgPrice;
    }

    public void setDotAvgPrice(Float dotAvgPrice) {
        this.dotAvgPrice = dotAvgPrice;
    }

    /** 2 marks the first entity of a day. */
    public int getDotFlag() {
        return dotFlag;
    }

    public void setDotFlag(int dotFlag) {
        this.dotFlag = dotFlag;
    }
}
