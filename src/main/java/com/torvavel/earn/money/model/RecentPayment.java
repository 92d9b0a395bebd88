/*
 * An immutable payment row: name, masked mobile, amount and image, all set once in the constructor
 * and then only read.
 */
package com.torvavel.earn.money.model;

public class RecentPayment {

    private String name;
    private String mobile;
    private int amount;
    /**
     * A drawable resource ID such as R.drawable.ic_user, not image data.
     */
    private int image;

    public RecentPayment(String name, String mobile, int amount, int image) {
        this.name = name;
        this.mobile = mobile;
        this.amount = amount;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public int getAmount() {
        return amount;
    }

    public int getImage() {
        return image;
    }
}
