/*
 * Checks CustomMsgParser.parseMsg, which reads a JSON string with a type and an info object and
 * picks a BaseCustomMsg subclass by info's cmd. The parse helper wraps each info in type 100, so
 * each test varies only the command and its fields. Known commands yield their classes with fields
 * filled, DANMU commands set the barrage flag from the command, and input lacking a usable cmd or
 * info yields null.
 */
package app.chat.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rallarix.apppublicmodule.msg.custommsg.BarrageMsg;
import com.rallarix.apppublicmodule.msg.custommsg.BaseCustomMsg;
import com.rallarix.apppublicmodule.msg.custommsg.CommonTextMsg;
import com.rallarix.apppublicmodule.msg.custommsg.CustomCmdMsg;
import com.rallarix.apppublicmodule.msg.custommsg.GiftChatMsg;
import com.rallarix.apppublicmodule.msg.custommsg.PaymentMsg;

import org.junit.Test;

public class CustomMsgParserTest {

    private static BaseCustomMsg parse(String info) {
        return CustomMsgParser.parseMsg("{\"type\":100,\"info\":" + info + "}");
    }

    @Test
    public void commandsMapToTheirMessageClasses() {
        CommonTextMsg text = (CommonTextMsg) parse("{\"cmd\":\"TEXT\",\"msg\":\"hi\"}");
        assertEquals("hi", text.msg);
        // Several commands can share a class: CUSTOM_BOX also yields a CommonTextMsg.
        assertTrue(parse("{\"cmd\":\"CUSTOM_BOX\",\"msg\":\"box\"}") instanceof CommonTextMsg);
        GiftChatMsg gift = (GiftChatMsg) parse("{\"cmd\":\"gift\",\"number\":3,\"gift\":{\"id\":\"7\",\"price\":20}}");
        assertEquals(3, gift.number);
        assertEquals(20, gift.gift.price);
        assertEquals(600, ((PaymentMsg) parse("{\"cmd\":\"payment\",\"goldcoin\":600}")).goldcoin);
        // JOIN_CONNECTION maps to the generic CustomCmdMsg, which keeps the cmd. An unrecognised
        // cmd gives null instead, as the last test shows.
        CustomCmdMsg cmdOnly = (CustomCmdMsg) parse("{\"cmd\":\"JOIN_CONNECTION\",\"x\":1}");
        assertEquals("JOIN_CONNECTION", cmdOnly.cmd);
    }

    @Test
    public void barrageTakesItsGiftFlagFromTheCommand() {
        BarrageMsg gift = (BarrageMsg) parse("{\"cmd\":\"DANMU_GIFT\",\"title\":\"t\",\"isGift\":false}");
        // The payload's isGift is ignored. DANMU_GIFT sets it true although the payload says
        // false, and DANMU_GENERAL sets it false although the payload says true.
        assertTrue(gift.barrage.isGift);
        assertEquals("t", gift.barrage.title);
        BarrageMsg general = (BarrageMsg) parse("{\"cmd\":\"DANMU_GENERAL\",\"isGift\":true}");
        assertFalse(general.barrage.isGift);
    }

    @Test
    public void unknownCommandOrMalformedPayloadGivesNull() {
        assertNull(parse("{\"cmd\":\"no_such_cmd\"}"));
        // Null is returned without an exception for a missing cmd, for a missing info (type alone)
        // and for text that is not JSON.
        assertNull(parse("{\"msg\":\"no cmd\"}"));
        assertNull(CustomMsgParser.parseMsg("{\"type\":100}"));
        assertNull(CustomMsgParser.parseMsg("not json"));
    }
}
