// Stand-in for LiteOrm's ConflictAlgorithm: what an insert does on a constraint conflict.
package com.litesuits.orm.db.model;

public enum ConflictAlgorithm {
    Abort
}
