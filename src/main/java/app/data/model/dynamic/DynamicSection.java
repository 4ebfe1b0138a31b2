package app.data.model.dynamic;

/**
 * The posts block of a user's info: a DynamicInfo under the name its callers use.
 */
public class DynamicSection extends DynamicInfo {
}
