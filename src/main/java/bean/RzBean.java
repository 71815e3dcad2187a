/*
 * Has the same shape as RqBean's list, but each entry carries a long margin rate instead of the
 * short-side fields; all fields are public, and list is null until assigned.
 */
package bean;

import java.util.List;

public class RzBean {

    public List<ListBean> list;

    public static class ListBean {
        public double maintenanceMarginRate;
        public double longMarginRate;
        public double latestPrice;
        public String symbol;
        public double gain;
        public String securityType;
        public String name;
        public double overnightMarginRate;
        public String instrument;
        public int precision;
        public String market;
    }
}
