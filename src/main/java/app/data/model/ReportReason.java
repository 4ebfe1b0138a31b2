/*
 * Builds report reasons, each a numeric type with display text, from the report entry lists in
 * DataCache's message icon info. A static initializer fills one shared list. loadReports and
 * loadOtherReports each clear and refill that same list, from the regular or the other entries,
 * and return it. Because one instance is shared, a later call changes the contents that any
 * earlier caller still holds.
 */
package app.data.model;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import app.call.model.delete.DataCache;

public class ReportReason {
    private static final List<ReportReason> reports = new ArrayList<>();

    static {
        // Runs once when the class loads; a non-numeric entry type makes parseInt throw, which
        // surfaces as ExceptionInInitializerError.
        RealmList<ReportEntry> icons = DataCache.getInstance().getMsgIconInfo().realmGet$reportlists();
        if (icons != null && icons.size() > 0) {
            for (ReportEntry entry : icons) {
                reports.add(new ReportReason(Integer.parseInt(entry.realmGet$type()), entry.realmGet$content()));
            }
        }
    }

    public int type;
    public String content;

    private ReportReason(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public static List<ReportReason> loadReports() {
        // Clearing first stops entries added by the static initializer or a previous call from
        // being appended a second time.
        reports.clear();
        RealmList<ReportEntry> icons = DataCache.getInstance().getMsgIconInfo().realmGet$reportlists();
        if (icons != null && icons.size() > 0) {
            for (ReportEntry entry : icons) {
                reports.add(new ReportReason(Integer.parseInt(entry.realmGet$type()), entry.realmGet$content()));
            }
        }
        return reports;
    }
    /**
     * 加载其他的举报
     */
    public static List<ReportReason> loadOtherReports() {
        reports.clear();
        // Reads the other_reportlist entries instead of reportlists; a null or empty list leaves
        // the returned list empty.
        RealmList<ReportEntry> icons = DataCache.getInstance().getMsgIconInfo().realmGet$other_reportlist();
        if (icons != null && icons.size() > 0) {
            for (ReportEntry entry : icons) {
                ReportReason report = new ReportReason(Integer.parseInt(entry.realmGet$type()), entry.realmGet$content());
                reports.add(new ReportReason(Integer.parseInt(entry.realmGet$type()), entry.realmGet$content()));
            }
        }
        return reports;
    }

    @Override
    public String toString() {
        // Returns only the content, so converting a reason to a string yields just its text.
        return content;
    }

    public interface ReportType {
        int TYPE_0 = 0;
        int TYPE_1 = 1;
        int TYPE_2 = 2;
        int TYPE_3 = 3;
        int TYPE_4 = 4;
        int TYPE_5 = 5;
        int TYPE_6 = 6;
    }
}
