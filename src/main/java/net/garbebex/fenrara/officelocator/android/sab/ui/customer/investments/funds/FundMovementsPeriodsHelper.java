/*
 * Builds the rows for a grouped list of fund movements. Each period becomes a group header and is
 * followed by its movement rows. Periods that BSMDateUtils treats as today, yesterday or the last
 * five days get rows from createRecentMovementViewModel. Other periods get rows from
 * createOldMovementViewModel, which also puts the week day and day of month in the subtitle. Both
 * row builders show an amount, mark a pending label when the situation is empty, and set the row
 * red when the operation type equals a string built by a code-point loop.
 */
package net.garbebex.fenrara.officelocator.android.sab.ui.customer.investments.funds;

import com.nornedor.api.client.model.servicing.FundMovementModel;
import com.nornedor.api.client.model.servicing.FundMovementsPeriodModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.integrity.CharCursor;
import app.integrity.Codec;
import decoder.MaskSource;
import decoder.SaltSource;
import decoder.SeedSource;
import decoder.StringDecoder;

import net.garbebex.fenrara.officelocator.android.sab.R;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMInfoGroupViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.model.BSMInfoSubtitleViewModel;
import net.garbebex.fenrara.officelocator.android.sab.bsmcomponents.utils.BSMAmount;
import net.garbebex.fenrara.officelocator.android.sab.translator.Translator;
import net.garbebex.fenrara.officelocator.android.sab.utils.BSMDateUtils;

public class FundMovementsPeriodsHelper {
    /**
     * Returns a flat list where each header is followed by its rows; for example, periods with 2
     * and 1 movements give five entries [group1, m, m, group2, m]. An empty periods list gives an
     * empty result.
     */
    public static List<Object> selectTypesItems(List<FundMovementsPeriodModel> periods) {
        List<Object> items = new ArrayList<>();
        for (FundMovementsPeriodModel period : periods) {
            BSMInfoGroupViewModel periodViewModel = createPeriodViewModel(period);
            items.add(periodViewModel);
            items.addAll(periodViewModel.getItemList());
        }
        return items;
    }

    public static BSMInfoGroupViewModel createPeriodViewModel(FundMovementsPeriodModel periodModel) {
        BSMInfoGroupViewModel result = new BSMInfoGroupViewModel();
        List<FundMovementModel> list = periodModel.getFundMovementsListModel().getFundMovementModelList();
        ArrayList<BSMInfoSubtitleViewModel> subtitleViewModelList = new ArrayList<>();
        // The period type picks one row format for the whole group, so all rows under one header
        // share the same style.
        if (BSMDateUtils.isTodayOrYesterdayOrLastFiveDays(periodModel.getPeriodType())) {
            for (FundMovementModel fundMovementModel : list) {
                subtitleViewModelList.add(createRecentMovementViewModel(fundMovementModel));
            }
        } else {
            for (FundMovementModel fundMovementModel : list) {
                subtitleViewModelList.add(createOldMovementViewModel(fundMovementModel));
            }
        }
        result.setItemList(subtitleViewModelList);
        // The header title comes from the period's type and date, not from any of its movements.
        result.setTitle(BSMDateUtils.getPeriodName(periodModel.getPeriodType(), periodModel.getPeriodDate()));
        return result;
    }

    public static BSMInfoSubtitleViewModel createRecentMovementViewModel(FundMovementModel movement) {
        BSMInfoSubtitleViewModel result = new BSMInfoSubtitleViewModel();
        String movementType = movement.getTypeOperation();

        result.setTitle(movement.getDescOperation());
        // An empty situation string counts as pending; otherwise the subtitle is set to an empty
        // string.
        String subtitle = movement.getSituation().isEmpty()
                ? Translator.t(R.string.lng_generic_pending) : "";
        result.setSubtitle(subtitle);
        result.setAmount(new BSMAmount(movement.getImporte().getValue(), movement.getImporte().getCurrency()));
        // Operation type that is shown in red, decoded at runtime
        short key = (short) (SaltSource.salt() ^ 0xffff9cb0);
        int[] codePoints = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            Codec codec = Codec.of(codePoint);
            codePoints[length] = codec.fromValue(codec.toValue(codePoint) - (key + key + key + length));
            length++;
        }
        // The row is red only when the operation type matches exactly, with case counted.
        result.setRed(movementType.equals(new String(codePoints, 0, length)));
        return result;
    }

    public static BSMInfoSubtitleViewModel createOldMovementViewModel(FundMovementModel movement) {
        BSMInfoSubtitleViewModel result = new BSMInfoSubtitleViewModel();
        String movementType = movement.getTypeOperation();
        result.setTitle(movement.getDescOperation());
        String subtitle = "";
        // For pending movements the suffix is a decoded prefix followed by the translated pending
        // text; otherwise the suffix stays empty.
        subtitle += movement.getSituation().isEmpty() ?
                (StringDecoder.decodeWithKey("", (short) (MaskSource.mask() ^ 0xffffe266))
                        + Translator.t(R.string.lng_generic_pending)) : "";
        // The day of month and week day are both read from this Calendar, so they describe the
        // same operation date.
        Calendar cal = BSMDateUtils.formatDate(movement.getDateOp());
        String day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        String weekDay = BSMDateUtils.getWeekDay(cal.get(Calendar.DAY_OF_WEEK));
        BSMDateUtils.getMonth(cal.get(Calendar.MONTH));
        // Separator between week day and day, decoded at runtime
        short separatorKey = (short) (MaskSource.mask() ^ 0xffff9e33);
        short separatorOffset = (short) (MaskSource.mask() ^ 0xfffff854);
        int[] separatorCodePoints = new int[",".length()];
        CharCursor separatorCursor = new CharCursor(",");
        int separatorLength = 0;
        while (separatorCursor.hasNext()) {
            int codePoint = separatorCursor.next();
            Codec codec = Codec.of(codePoint);
            separatorCodePoints[separatorLength] = codec.fromValue(codec.toValue(codePoint) - (separatorKey + separatorLength) - separatorOffset);
            separatorLength++;
        }
        // The order is week day, separator, day, then the pending suffix; for example, week day W
        // and day 7 give W + separator + "7", with the suffix added only when pending.
        subtitle = weekDay + new String(separatorCodePoints, 0, separatorLength) + day + subtitle;
        result.setSubtitle(subtitle);
        result.setAmount(new BSMAmount(movement.getImporte().getValue(), movement.getImporte().getCurrency()));
        // Operation type that is shown in red, decoded at runtime
        short typeKey = (short) (SeedSource.seed() ^ 0x3de6);
        short typeOffset = (short) (SeedSource.seed() ^ 0x842);
        int[] typeCodePoints = new int["".length()];
        CharCursor typeCursor = new CharCursor("");
        int typeLength = 0;
        while (typeCursor.hasNext()) {
            int codePoint = typeCursor.next();
            Codec codec = Codec.of(codePoint);
            typeCodePoints[typeLength] = codec.fromValue(typeKey + typeLength + codec.toValue(codePoint) - typeOffset);
            typeLength++;
        }
        result.setRed(movementType.equals(new String(typeCodePoints, 0, typeLength)));
        return result;
    }
}
