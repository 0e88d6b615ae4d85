/*
 * Prints a short ticket on the port named by the first argument, calling CRPrinterOperations in
 * order: configure, open the port, queue text, barcode and cut, commit, check the buffer, close.
 */
import com.zenleza.crprinterdriver.CRPrinterOperations;

/**
 * Ejemplo: imprime un ticket corto en la impresora del puerto indicado como argumento
 */
public class Ticket	{
	public static void main(String[] args) throws Exception	{
		// With no argument, args[0] throws before any port is opened.
		CRPrinterOperations impresora = new CRPrinterOperations(args[0], "9600", "None", "None", "8", "1", "None");
		impresora.setPrinterConfig();
		impresora.abrirPuertoImpresora();
		impresora.enviarString("TIENDA LA ESQUINA\n");
		impresora.enviarString("1 Cafe          2.50\n");
		impresora.enviarString("TOTAL           2.50\n");
		impresora.imprimirCodigoDeBarras("123456789012", 0);
		impresora.cortarPapel();
		impresora.commit();
		Thread.sleep(500);
		System.out.println("Buffer vacio: " + impresora.estaElBufferVacio());
		impresora.cerrarPuertoImpresora();
	}
}
