/*
 * A mutable bean whose accessor names keep the fields' snake_case; DialogsTest shows PhotoDialog
 * titled with name_staff and falling back to a placeholder when img loads nothing.
 */
package id.caldetor.android.models.slip;

import java.io.Serializable;

/**
 * An attendance record: the staff member's photo and name.
 */
public final class Absent implements Serializable {
    private String img, name_staff;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName_staff() {
        return name_staff;
    }

    public void setName_staff(String name_staff) {
        this.name_staff = name_staff;
    }
}
