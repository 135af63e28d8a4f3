/*
 * Holds a SQL string and its typed argument values so they can be handed to a SupportSQLite
 * database as a query, with instances recycled through a static TreeMap keyed by slot capacity.
 * obtain takes the pooled entry with the smallest capacity not below the requested argument count,
 * or allocates a new one, then sets the SQL and count. Callers bind values, pass the object as a
 * query, then call release to return it to the pool. close does nothing, so release is the only
 * way an instance goes back.
 */
package app.statement;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public class PooledStatement implements SupportSQLiteQuery, SupportSQLiteProgram {
  /**
   * Keyed by slots with one statement per key, so releasing a second statement of the same
   * capacity replaces the first in the map.
   */
  static final TreeMap pool = new TreeMap();

  private volatile String sql;
  final int slots;
  /**
   * It can be below slots: a six-slot statement obtained for 4 arguments has count 4, and bindTo
   * binds only indexes 1 to 4.
   */
  int count;

  // Binding type per index: 1 null, 2 long, 3 double, 4 string, 5 blob
  private final int[] types;
  final long[] longValues;
  final double[] doubleValues;
  final String[] stringValues;
  final byte[][] blobValues;

  private PooledStatement(int slots) {
    this.slots = slots;

    // The extra slot is there because binding indexes start at 1; index 0 is never bound, and
    // index slots is the highest usable one.
    int bindSlots = slots + 1;
    types = new int[bindSlots];
    longValues = new long[bindSlots];
    doubleValues = new double[bindSlots];
    stringValues = new String[bindSlots];
    blobValues = new byte[bindSlots][];
  }

  // Reuses the smallest pooled statement that has room for the given number of arguments.
  public static PooledStatement obtain(String sql, int slots) {
    synchronized (pool) {
      // Example: with pooled capacities 2 and 6, a request for 4 removes and returns the 6; a
      // request for 7 finds nothing and allocates.
      Map.Entry entry = pool.ceilingEntry(slots);
      if (entry != null) {
        pool.remove(entry.getKey());
        PooledStatement stmt = (PooledStatement) entry.getValue();
        stmt.init(sql, slots);
        return stmt;
      }
    }
    PooledStatement stmt = new PooledStatement(slots);
    stmt.init(sql, slots);
    return stmt;
  }

  // Once the pool holds more than 15 statements, drops the largest ones until 10 remain.
  private static void trimPool() {
    if (pool.size() > 15) {
      // Example: at 16 entries, trimCount is 6, and the six largest capacities are removed.
      int trimCount = pool.size() - 10;
      Iterator it = pool.descendingKeySet().iterator();
      while (trimCount-- > 0) {
        it.next();
        it.remove();
      }
    }
  }

  public void release() {
    synchronized (pool) {
      pool.put(slots, this);
      // Runs inside the same lock as put, so trimming never interleaves with obtain.
      trimPool();
    }
  }

  @Override
  public void bindNull(int index) {
    types[index] = 1;
  }

  @Override
  public void bindDouble(int index, double value) {
    types[index] = 3;
    doubleValues[index] = value;
  }

  @Override
  public void bindLong(int index, long value) {
    types[index] = 2;
    longValues[index] = value;
  }

  @Override
  public void bindTo(SupportSQLiteProgram stmt) {
    for (int i = 1; i <= count; i++) {
      // Indexes whose type is 0 (never bound, or cleared) match no case and are left unbound.
      switch (types[i]) {
        case 1: stmt.bindNull(i); break;
        case 2: stmt.bindLong(i, longValues[i]); break;
        case 3: stmt.bindDouble(i, doubleValues[i]); break;
        case 4: stmt.bindString(i, stringValues[i]); break;
        case 5: stmt.bindBlob(i, blobValues[i]); break;
      }
    }
  }

  @Override
  public String getSql() {
    return sql;
  }

  @Override
  public int getArgCount() {
    return count;
  }

  @Override
  public void clearBindings() {
    // Only the types are reset; old values stay in the arrays, but bindTo skips any index whose
    // type is 0.
    Arrays.fill(types, 0);
  }

  @Override
  public void close() {
  }

  @Override
  public void bindBlob(int index, byte[] value) {
    types[index] = 5;
    blobValues[index] = value;
  }

  void init(String sql, int count) {
    this.sql = sql;
    this.count = count;
  }

  @Override
  public void bindString(int index, String value) {
    types[index] = 4;
    stringValues[index] = value;
  }
}
