/*
 * Holds one integer read from the JSON "blocked" key.
 */
package app.chat.dialog;

import app.json.mapping.annotation.JsonField;

public class BlockStatus {
    @JsonField("blocked")
    public int blocked;
}
