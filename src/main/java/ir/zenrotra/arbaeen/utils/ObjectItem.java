package ir.zenrotra.arbaeen.utils;

/**
 * One drawer row: a drawable resource id shown with its label text.
 */
public class ObjectItem {

    // تعریف متغیر های کلاس
    public int image;
    public String itemName;

    //تابع سازنده کلاس
    public ObjectItem(int image, String itemName) {
        super();

        //آبجکت ایجاد شده جهت دسترسی به متغیر ها و مقادیر دریافتی
        this.image = image;
        this.itemName = itemName;
    }//پایان تابع سازنده
}
