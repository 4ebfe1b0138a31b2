package app.live.member;

import static org.junit.Assert.assertEquals;

import com.dalretec.torvatix.data.model.live.LiveCommonInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.json.mapping.JsonMapper;

@RunWith(RobolectricTestRunner.class)
public class MemberInfoTest {
    /** A seat list as the room reply sends it: the host seat, an empty seat and a guest. */
    private static final String SEATS = "["
            + "{\"id\":\"1\",\"userid\":\"u1\",\"uid\":101,\"isaudio\":1,\"userinfo\":{\"nickname\":\"Host\",\"avatar\":\"a1\"}},"
            + "{\"id\":\"2\",\"uid\":0},"
            + "{\"id\":\"3\",\"userid\":\"u3\",\"uid\":103,\"userinfo\":{\"nickname\":\"Guest\",\"avatar\":\"a3\"}}]";

    @Test
    public void seatReplyGivesGuestsThenHostOrElseTheRoomOwner() {
        List<SeatInfo> seats = Arrays.asList(JsonMapper.fromJson(SEATS, SeatInfo[].class));
        assertEquals("3", seats.get(2).seatId);
        assertEquals(1, seats.get(0).isAudio);

        LiveCommonInfo room = new LiveCommonInfo();
        room.userid = "owner";
        room.nickname = "Owner";
        List<MemberInfo> members = MemberInfo.buildMemberList(room, seats);
        assertEquals(2, members.size());
        assertEquals("u3", members.get(0).userId);
        assertEquals("Guest", members.get(0).roleName);
        assertEquals("u1", members.get(1).userId);
        assertEquals("主持人", members.get(1).roleName);

        List<MemberInfo> empty = MemberInfo.buildMemberList(room, Arrays.asList(seats.get(1)));
        assertEquals("owner", empty.get(0).userId);
    }
}
