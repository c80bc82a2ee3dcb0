/*
 * An unchecked exception holding one short in a two-byte buffer; raise throws a new one, setValue
 * overwrites the value, and getValue reads it back.
 */
package ble.gatt;

public class ShortValueException extends RuntimeException {
  private byte[] buffer = TransientArrays.makeTransientByteArray((short) 2, (byte) 1);


  public ShortValueException(short min)  {
     ArrayUtil.setShort(buffer,(short)0,min);
   }



  public static void raise (short min)  {
    throw new ShortValueException(min);
  }

  // Stores the value big-endian, one byte at a time
  public void setValue (short min) {
    // For 0x1234, index 0 gets 0x12 and index 1 gets 0x34.
    ArrayUtil.fillArray(buffer,(short)0,(short)1,(byte)(min >>> 8));
    ArrayUtil.fillArray(buffer,(short)1,(short)1,(byte)(min));
  }

  public short getValue ()  {
     return ArrayUtil.getShort(buffer, (short) 0);
  }

}
