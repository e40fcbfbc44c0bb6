// Stand-in for LiteOrm's QueryBuilder: the entity class and "column = value" conditions, joined by AND.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private final StringBuilder where = new StringBuilder();
    private final List<String> args = new ArrayList<>();

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        where.append(where.length() == 0 ? "" : " AND ").append(column).append(" = ?");
        args.add(String.valueOf(value));
        return this;
    }

    /** A where clause with ? placeholders and their values, ANDed with the others. */
    public QueryBuilder<T> where(String clause, String... values) {
        where.append(where.length() == 0 ? "" : " AND ").append(clause);
        args.addAll(Arrays.asList(values));
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getWhereArgs() {
        return args.toArray(new String[0]);
    }
}
