package bean;

/**
 * One level of the order book: its level number, price, volume and order count. is_bh, is_duo
 * and is_di flag a changed volume (up or down) and is_bh2, is_duo2 and is_di2 a changed order
 * count, so the row can blink in the colour of the change.
 */
public class WDBean {
    private int depthNo;
    private double price;
    private double vol;
    private Integer no;
    private boolean is_bh;
    private boolean is_duo;
    private boolean is_di;
    private boolean is_bh2;
    private boolean is_duo2;
    private boolean is_di2;

    public WDBean(int depthNo) {
        this.depthNo = depthNo;
    }

    public int getDepthNo() {
        return depthNo;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getVol() {
        return vol;
    }

    public void setVol(double vol) {
        this.vol = vol;
    }

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public boolean is_bh() {
        return is_bh;
    }

    public void set_bh(boolean is_bh) {
        this.is_bh = is_bh;
    }

    public boolean is_duo() {
        return is_duo;
    }

    public void set_duo(boolean is_duo) {
        this.is_duo = is_duo;
    }

    public boolean is_di() {
        return is_di;
    }

    public void set_di(boolean is_di) {
        this.is_di = is_di;
    }

    public boolean is_bh2() {
        return is_bh2;
    }

    public void set_bh2(boolean is_bh2) {
        this.is_bh2 = is_bh2;
    }

    public boolean is_duo2() {
        return is_duo2;
    }

    public void set_duo2(boolean is_duo2) {
        this.is_duo2 = is_duo2;
    }

    public boolean is_di2() {
        return is_di2;
    }

    public void set_di2(boolean is_di2) {
        this.is_di2 = is_di2;
    }
}
