/*
 * Holds a user's name, head image and notice_c, all starting empty.
 */
package com.seltenia.v2.model;

/**
 * 使用者資料
 */
public class OcoinUser {
  public String name;
  public String head_image;
  public String notice_c;

  public OcoinUser() {
    this.name = "";
    this.head_image = "";
    this.notice_c = "";
  }
}
