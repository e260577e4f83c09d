package com.draritra.thodu.ModalClass;

import java.io.Serializable;

public class PdfModal implements Serializable {
}
