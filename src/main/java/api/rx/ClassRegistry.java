/*
 * Two fixed lookup lists of model classes, filled once in the static initializer and queried
 * through isRegistered and isExcluded. Lookups compare Class objects by identity, so a subclass or
 * a same-named class from another package never matches. A class may be in neither list, and then
 * both queries return false.
 */
package api.rx;

import com.dalretec.torvatix.data.model.ErrorDialogInfo;
import com.dalretec.torvatix.data.model.RandomBoxPrizeResult;
import com.dalretec.torvatix.data.model.VipBuyNoInfo;
import com.dalretec.torvatix.data.model.live.LiveInitResult;
import com.dalretec.torvatix.data.model.live.LiveRoomResult;
import com.dalretec.torvatix.data.model.live.StartLiveResult;
import com.dalretec.torvatix.data.model.msg.RandomBoxCheckInfo;

import app.data.model.HomeTopData;
import app.data.model.SearchResult;
import app.data.model.CallRecord;
import app.data.model.MyAccount;
import app.data.model.PayInfo;
import app.data.model.SystemSettings;
import app.data.model.TotalSummary;
import app.data.model.UpgradeInfo;
import app.data.model.RoomInfo;
import app.data.model.MessageBox;
import app.data.model.ProductListResult;
import app.data.model.ProductListResult2;
import app.data.model.FeeRateResponse;
import app.data.model.RandomNameResult;
import app.data.model.ItemListResponse;
import app.data.model.RecentTopResult;
import app.data.model.UserListResult;
import app.data.model.MenuGroup;
import app.data.model.MessageListResult;
import app.data.model.dynamic.DynamicCount;
import app.data.realm.team.LanguageData;
import app.live.model.room.RoomTarget;
import app.live.model.room.RoomDetail;
import app.live.model.room.RoomCard;
import app.live.model.club.InviteList;
import app.live.model.club.ChatMessage;
import app.live.model.club.ClubBanner;
import app.live.model.club.ChatConfig;
import app.live.model.club.LiveMenuPage;
import app.live.model.club.RoomRecord;
import app.live.model.club.ClubDetail;
import app.live.model.club.ConnectId;
import e.v.a.b.d.live.LiveRoomListResponse;
import e.v.a.b.d.live.LiveUserResponse;
import e.v.a.b.d.live.LiveAnchorResponse;
import e.v.a.b.d.live.MicUsersResponse;
import e.v.a.b.d.live.MicListResponse;
import e.v.a.b.d.gift.GiftWrapper;

import java.util.ArrayList;
import java.util.List;

public class ClassRegistry {
    /**
     * Classes that isRegistered reports as true; only the static block below fills it.
     */
    private static List<Class> registeredClasses = new ArrayList<>();
    /**
     * Classes that isExcluded reports as true, kept apart from registeredClasses so callers can
     * test each set on its own.
     */
    private static List<Class> excludedClasses = new ArrayList<>();

    static {
        registeredClasses.add(SearchResult.class);
        registeredClasses.add(RecentTopResult.class);
        registeredClasses.add(LiveRoomListResponse.class);
        registeredClasses.add(LiveInitResult.class);
        registeredClasses.add(StartLiveResult.class);
        registeredClasses.add(LiveRoomResult.class);

        registeredClasses.add(LiveUserResponse.class);
        registeredClasses.add(LiveAnchorResponse.class);
        registeredClasses.add(MicUsersResponse.class);
        registeredClasses.add(MicListResponse.class);

        registeredClasses.add(ProductListResult.class);
        registeredClasses.add(ProductListResult2.class);

        // Written with its full package name because a different ChatMessage class is imported;
        // that imported one, from app.live.model.club, is the one added to excludedClasses below.
        registeredClasses.add(app.data.realm.team.ChatMessage.class);

        registeredClasses.add(ErrorDialogInfo.class);

        registeredClasses.add(ItemListResponse.class);
        registeredClasses.add(MenuGroup.class);
        registeredClasses.add(GiftWrapper.class);
        registeredClasses.add(LanguageData.class);

        registeredClasses.add(RandomNameResult.class);
        registeredClasses.add(FeeRateResponse.class);

        registeredClasses.add(MessageBox.class);

        //需要排除
        excludedClasses.add(CallRecord.class);
        excludedClasses.add(RoomInfo.class);
        excludedClasses.add(RoomTarget.class);
        excludedClasses.add(RoomDetail.class);
        excludedClasses.add(InviteList.class);
        excludedClasses.add(ChatMessage.class);
        excludedClasses.add(ClubBanner.class);
        excludedClasses.add(ChatConfig.class);
        excludedClasses.add(LiveMenuPage.class);
        excludedClasses.add(RoomRecord.class);
        excludedClasses.add(ClubDetail.class);
        excludedClasses.add(ConnectId.class);
        excludedClasses.add(RandomBoxCheckInfo.class);
        excludedClasses.add(MessageListResult.class);
        excludedClasses.add(MyAccount.class);
        excludedClasses.add(UserListResult.class);
        excludedClasses.add(UpgradeInfo.class);
        excludedClasses.add(PayInfo.class);
        excludedClasses.add(SystemSettings.class);
        excludedClasses.add(DynamicCount.class);
        excludedClasses.add(RoomCard.class);
        excludedClasses.add(RandomBoxPrizeResult.class);
        excludedClasses.add(TotalSummary.class);
        excludedClasses.add(VipBuyNoInfo.class);
        excludedClasses.add(HomeTopData.class);
    }

    /**
     * Linear scan of the list; with about twenty entries the cost is negligible, but a large list
     * would need a set.
     */
    public static boolean isRegistered(Class cls) {
        return registeredClasses.contains(cls);
    }

    /**
     * Same identity-based linear lookup as isRegistered, against the excluded list.
     */
    public static boolean isExcluded(Class cls) { return excludedClasses.contains(cls); }
}
