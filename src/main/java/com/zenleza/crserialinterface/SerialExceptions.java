/*
 * Checked exception that Connection.openConnection throws when a setting doesn't map, the port
 * can't be configured or it won't open. The two-argument form keeps the NumberFormatException or
 * port exception as its cause.
 */
package com.zenleza.crserialinterface;

/**
 * Excepcion lanzada en caso de que la conexion serial no pueda abrirse
 *
 */

public class SerialExceptions extends Exception	{

	/**
	 * Constructor de {@link SerialExceptions}
	 * @param message , mensaje de la excepcion
	 */
	public SerialExceptions(String message)	{
		super(message);
	}
	/**
	 * Constructor de {@link SerialExceptions}
	 * @param message , que sale en el stack trace
	 * @param cause , causa de la excepcion
	 */
	public SerialExceptions(String message, Throwable cause)	{
		super(message, cause);
	}

}
