package bean;

/**
 * One news-calendar type in the type filter: its id, label and the date it is shown for, and
 * whether it is picked. Id 0 stands for every type.
 */
public class CalendarTypeBean {
    private int id;
    private String desc;
    private String date;
    private boolean select;

    public CalendarTypeBean(int id, String desc, String date) {
        this(id, desc, date, false);
    }

    public CalendarTypeBean(int id, String desc, String date, boolean select) {
        this.id = id;
        this.desc = desc;
        this.date = date;
        this.select = select;
    }

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getDate() {
        return date;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
