/*
 * Two plain int counters with no key annotations, so any Gson reading uses the field names as
 * keys.
 */
package app.data.model;

/**
 * The invite summary of the mine page: how many friends the user invited and the credit earned.
 */
public class TotalSummary {
    public int inviteCount;
    public int income;
}
