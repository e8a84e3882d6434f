/*
 * Plain entity holding a nullable Long id, which DemoEntityDao maps to the _id key column.
 */
package com.alverel.app.common.db.entity;

import android.os.Parcel;
import android.support.annotation.NonNull;

public class DemoEntity implements Cloneable, Comparable {

    private Long id;

    @Override
    public int compareTo(@NonNull Object o) {
        return compareById((DemoEntity) o);
    }

    protected DemoEntity(Parcel in) {
        // A zero flag byte marks a null id; any other byte means a long value follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
    }

    public DemoEntity(Long id) {
        this.id = id;
    }

    public DemoEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int compareById(@NonNull DemoEntity p) {
        return 0;
    }

}
