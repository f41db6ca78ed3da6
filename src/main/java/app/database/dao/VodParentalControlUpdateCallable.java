/*
 * Builds and runs one UPDATE on VodModel that sets parental_control for one profile's rows on one
 * connection and returns the number of rows changed. The SQL is assembled per call because the IN
 * list grows with the category ids. Parameters are bound by a running index whose order must
 * follow the ? marks in the text. A flag of 0 marks rows in the listed categories, and 1 marks
 * rows whose certification or country falls outside the allowed values.
 */
package app.database.dao;

import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class VodParentalControlUpdateCallable implements Callable {
    public final String $certification;
    public final String $certificationCountry;
    public final long $connectionId;
    public final String $profileId;
    public final long $profileUid;
    /**
     * Element order fixes the bind positions from 2 onward; elements are cast to String when
     * bound, so any other type throws ClassCastException.
     */
    public final List $categoryIds;
    /**
     * Bound twice: 0 selects the category rule, 1 the certification rule, and any other value
     * leaves parental_control as it is.
     */
    public final int $parentalEnabled;
    public final VodDao this$0;

    public VodParentalControlUpdateCallable(VodDao vodDao, List categoryIds, int parentalEnabled, String certification, String certificationCountry, String profileId, long profileUid, long connectionId) {
        this.this$0 = vodDao;
        this.$categoryIds = categoryIds;
        this.$parentalEnabled = parentalEnabled;
        this.$certification = certification;
        this.$certificationCountry = certificationCountry;
        this.$profileId = profileId;
        this.$profileUid = profileUid;
        this.$connectionId = connectionId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append("    UPDATE VodModel ");
        sb.append("\n");
        sb.append("    SET parental_control = CASE");
        sb.append("\n");
        sb.append("        WHEN ");
        sb.append("?");
        sb.append(" = 0 THEN ");
        sb.append("\n");
        sb.append("            CASE ");
        sb.append("\n");
        sb.append("                WHEN category_id IN (");
        // adds the category id placeholders and the trailing text, returns the placeholder count
        int placeholderCount = SqlPlaceholderBuilder.appendPlaceholders(this.$categoryIds, sb, ") THEN 1 ELSE 0 ", "\n", "            END", "\n");
        sb.append("        WHEN ");
        sb.append("?");
        sb.append(" = 1 THEN ");
        sb.append("\n");
        sb.append("            CASE ");
        sb.append("\n");
        sb.append("                WHEN (");
        sb.append("\n");
        sb.append("                    (");
        // These three marks all receive $certification. With 'PG,PG-13' the list test becomes
        // ',PG,PG-13,' LIKE '%,PG-13,%', which is true for a row certified ' PG-13 ' after TRIM. A
        // row with NULL certification compares '%,,%' and fails.
        sb.append("?");
        sb.append(" = '' OR ");
        sb.append("?");
        sb.append(" IS NULL OR ");
        sb.append("\n");
        sb.append("                     (',' || ");
        sb.append("?");
        sb.append(" || ',') LIKE ('%,' || IFNULL(TRIM(certification), '') || ',%'))");
        sb.append("\n");
        sb.append("                    AND ");
        sb.append("\n");
        // A row passes the country test when its certification_country equals
        // $certificationCountry, when that parameter is empty or null, or when the row's own
        // country is NULL or empty.
        sb.append("                    (certification_country = ");
        sb.append("?");
        sb.append(" OR ");
        sb.append("\n");
        sb.append("                     (");
        sb.append("?");
        sb.append(" = '' OR ");
        sb.append("?");
        sb.append(" IS NULL) OR");
        sb.append("\n");
        sb.append("                     IFNULL(certification_country, '') = '')");
        sb.append("\n");
        sb.append("                )");
        sb.append("\n");
        // Rows passing both tests are cleared to 0; all others are set to 1.
        sb.append("                THEN 0");
        sb.append("\n");
        sb.append("                ELSE 1");
        sb.append("\n");
        sb.append("            END");
        sb.append("\n");
        sb.append("        ELSE parental_control");
        sb.append("\n");
        sb.append("    END");
        sb.append("\n");
        sb.append("    WHERE ");
        sb.append("\n");
        // A non-null $profileId limits the update to rows with that profileId; a null one falls
        // back to profileUId equal to $profileUid. The connectionId condition always applies.
        sb.append("        ((");
        sb.append("?");
        sb.append(" IS NOT NULL AND profileId = ");
        sb.append("?");
        sb.append(") OR (");
        sb.append("?");
        sb.append(" IS NULL AND profileUId = ");
        sb.append("?");
        sb.append("))");
        sb.append("\n");
        sb.append("        AND connectionId = ");
        sb.append("?");
        sb.append("\n");
        String sql = sb.toString();
        SupportSQLiteStatement statement = this.this$0.database.compileStatement(sql);
        statement.bindLong(1, this.$parentalEnabled);
        int i = 2;
        // Category ids fill indexes 2 onward in list order; a null id binds NULL, which never
        // matches a category_id in the IN test.
        for (String categoryId : (List<String>) this.$categoryIds) {
            if (categoryId == null) {
                statement.bindNull(i);
            } else {
                statement.bindString(i, categoryId);
            }
            i++;
        }
        // Bind positions continue after the last category id. With three ids at 2, 3 and 4 and a
        // returned count of 3, the second flag goes to 5, the certification to 6 through 8 and the
        // country to 9 through 11. $profileId goes to 12 through 14, $profileUid to 15 and
        // $connectionId to 16.
        int secondFlagIndex = placeholderCount + 2;
        statement.bindLong(secondFlagIndex, this.$parentalEnabled);
        int certEmptyIndex = secondFlagIndex + 1;
        // Bound three times because the SQL uses separate marks for the empty test, the null test
        // and the list test.
        String certificationEmpty = this.$certification;
        if (certificationEmpty == null) {
            statement.bindNull(certEmptyIndex);
        } else {
            statement.bindString(certEmptyIndex, certificationEmpty);
        }
        int certNullIndex = certEmptyIndex + 1;
        String certificationNull = this.$certification;
        if (certificationNull == null) {
            statement.bindNull(certNullIndex);
        } else {
            statement.bindString(certNullIndex, certificationNull);
        }
        int certListIndex = certNullIndex + 1;
        String certificationList = this.$certification;
        if (certificationList == null) {
            statement.bindNull(certListIndex);
        } else {
            statement.bindString(certListIndex, certificationList);
        }
        int countryMatchIndex = certListIndex + 1;
        // Also bound three times, for the equality, empty and null tests on the country.
        String countryMatch = this.$certificationCountry;
        if (countryMatch == null) {
            statement.bindNull(countryMatchIndex);
        } else {
            statement.bindString(countryMatchIndex, countryMatch);
        }
        int countryEmptyIndex = countryMatchIndex + 1;
        String countryEmpty = this.$certificationCountry;
        if (countryEmpty == null) {
            statement.bindNull(countryEmptyIndex);
        } else {
            statement.bindString(countryEmptyIndex, countryEmpty);
        }
        int countryNullIndex = countryEmptyIndex + 1;
        String countryNull = this.$certificationCountry;
        if (countryNull == null) {
            statement.bindNull(countryNullIndex);
        } else {
            statement.bindString(countryNullIndex, countryNull);
        }
        int profileNotNullIndex = countryNullIndex + 1;
        // Bound three times: the IS NOT NULL test, the profileId match and the IS NULL test that
        // enables the profileUId branch.
        String profileNotNull = this.$profileId;
        if (profileNotNull == null) {
            statement.bindNull(profileNotNullIndex);
        } else {
            statement.bindString(profileNotNullIndex, profileNotNull);
        }
        int profileMatchIndex = profileNotNullIndex + 1;
        String profileMatch = this.$profileId;
        if (profileMatch == null) {
            statement.bindNull(profileMatchIndex);
        } else {
            statement.bindString(profileMatchIndex, profileMatch);
        }
        int profileNullIndex = profileMatchIndex + 1;
        String profileNull = this.$profileId;
        if (profileNull == null) {
            statement.bindNull(profileNullIndex);
        } else {
            statement.bindString(profileNullIndex, profileNull);
        }
        int profileUidIndex = profileNullIndex + 1;
        statement.bindLong(profileUidIndex, this.$profileUid);
        statement.bindLong(profileUidIndex + 1, this.$connectionId);
        this.this$0.database.beginTransaction();
        try {
            // executeUpdateDelete counts every row the WHERE clause matched, including rows whose
            // parental_control is rewritten to the value it already had.
            Integer updated = Integer.valueOf(statement.executeUpdateDelete());
            this.this$0.database.setTransactionSuccessful();
            return updated;
        } finally {
            this.this$0.database.endTransaction();
        }
    }
}
