/*
 * Holds a list of per-security entries. Their public fields carry price, gain, precision, the
 * short, overnight and maintenance margin rates, a short fee rate and a short surplus. Fields are
 * read and written directly, and list is null until assigned.
 */
package bean;

import java.util.List;

public class RqBean {

    public List<ListBean> list;

    public static class ListBean {
        public double latestPrice;
        public String symbol;
        public double shortMarginFeeRate;
        public double gain;
        public double shortSurplus;
        public String securityType;
        public String name;
        public double shortMarginRate;
        public double overnightMarginRate;
        public String instrument;
        public double maintenanceMarginRate;
        public int precision;
        public String market;
    }
}
