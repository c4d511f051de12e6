/*
 * Lazy singleton: the first getInstance call, while instance is still null, builds the
 * SharedInstance, and later calls return that same object.
 */
package com.zomato.commons.common;

public class SharedInstance {
   public static SharedInstance instance;

   private SharedInstance() {

   }

   public static SharedInstance getInstance() {
      if (instance == null) {
         instance = new SharedInstance();
      }
      return instance;
   }

}
